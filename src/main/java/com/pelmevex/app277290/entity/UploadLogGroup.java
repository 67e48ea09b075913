/*
 * Bundles four UploadLogEntity references, erorLog, loginLog, httpLog and zipLog, so they can be
 * passed around as one group. Callers fill it through one of two constructors, and erorLog,
 * loginLog and httpLog can be read or replaced later through getters and setters.
 */
package com.pelmevex.app277290.entity;

public class UploadLogGroup {

    UploadLogEntity erorLog;
    UploadLogEntity loginLog;
    UploadLogEntity httpLog;
    /**
     * zipLog has no getter or setter, so after construction only code in this package can reach
     * it, through the package-private field.
     */
    UploadLogEntity zipLog;

    public UploadLogGroup(UploadLogEntity erorLog,UploadLogEntity loginLog,UploadLogEntity httpLog,UploadLogEntity zipLog){
        this.erorLog=erorLog;
        this.loginLog=loginLog;
        this.httpLog=httpLog;
        this.zipLog=zipLog;
    }

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    /**
     * Unlike the four-argument constructor, this one leaves zipLog at its default of null. No
     * argument is checked, so any of the three may also be null.
     */
    public UploadLogGroup(UploadLogEntity erorLog,UploadLogEntity loginLog,UploadLogEntity httpLog){
        this.erorLog=erorLog;
        this.loginLog=loginLog;
        this.httpLog=httpLog;
    }
}
