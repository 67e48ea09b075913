/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.pelmevex.app277290.newforum.callback;

public interface GetPostItemCallback {

}
