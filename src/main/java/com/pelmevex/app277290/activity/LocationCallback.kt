/*
 * Forwards location results to NewFriendMeetActivity.getGpsData for upload: an error sends empty
 * coordinates, and a success sends longitude and latitude as text.
 */
package com.pelmevex.app277290.activity

import com.qianfanyun.base.entity.LocationResultEntity

import location.LocationListener

class LocationCallback(private val activity: NewFriendMeetActivity) : LocationListener {
    override fun locationError(errorMessage: String?) {
        activity.getGpsData("", "")
    }

    override fun locationSuccess(resultEntity: LocationResultEntity?) {
        activity.getGpsData(resultEntity?.longitude.toString(), resultEntity?.latitude.toString())
    }

}
