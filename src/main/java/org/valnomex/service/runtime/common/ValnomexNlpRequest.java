package org.valnomex.service.runtime.common;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.language.Language;

/**
 * A POJO to be sent to Valnomex NLP representing the request from the user to perform some action.
 */
@JsonAutoDetect
public class ValnomexNlpRequest {

    /**
     * The locale of the user request
     */
    public Language requestLanguage;
    /**
     * The actual request from the user.
     */
    public String nlpRequest;
    /**
     * GPS info.
     */
    public GpsData gps;

    /**
     * Holds additional contextual info regarding the request.
     */
    public RequestInfo requestInfo;

    public ValnomexNlpRequest(){}

    /**
     * requestLanguage is not set by this constructor and stays null until setRequestLanguage is
     * called.
     */
    public ValnomexNlpRequest(String nlpRequest, GpsData gps, RequestInfo requestInfo){
        this.nlpRequest = nlpRequest;
        this.gps = gps;
        this.requestInfo = requestInfo;
    }

    public Language getRequestLanguage() {
        return requestLanguage;
    }

    public void setRequestLanguage(Language requestLanguage) {
        this.requestLanguage = requestLanguage;
    }

    public String getNlpRequest() {
        return nlpRequest;
    }

    public void setNlpRequest(String nlpRequest){
        this.nlpRequest = nlpRequest;
    }

    public GpsData getGps() {
        return gps;
    }

    public void setGps(GpsData gps){
        this.gps = gps;
    }

    public RequestInfo getRequestInfo(){
        return requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo){
        this.requestInfo = requestInfo;
    }

    @Override
    public String toString() {
        String ret = "";
        try{ ret = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);}catch(Exception e){}
        return ret;
    }
}
