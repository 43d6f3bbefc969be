/*
 * Sends queries as POST requests through ServiceConnection to one of five delegate/ paths on the
 * host and port given by setHost and setPort, which default to null and 0 until set. Each query
 * method puts endPoint, URL-encoded parameters and responseType into a map and posts it with an
 * empty body. It returns the response text, or the caught exception's toString in place of
 * throwing. The SSL socket factory chosen in a constructor is shared by every request; only
 * querySphinx sends and updates the stored cookie.
 */
package org.valnomex.delegate;

import java.io.IOException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;
import org.valnomex.net.ServiceConnection;

public class DelegateClient {
    private String host;
    private int port;
    
    private javax.net.ssl.SSLSocketFactory socketFactory;
    
    private String cookie;
    
    /**
     * Uses the platform's default SSL socket factory.
     */
    public DelegateClient() {
    	// If this fails, socketFactory stays null, and each request passes that null to
    	// ServiceConnection. Instance initializers run before this body, so logger is already set
    	// even though it is declared below.
    	try {   
	    	// getDefault returns the platform's shared SSLSocketFactory, so only the default trust
	    	// settings apply.
	    	socketFactory = (javax.net.ssl.SSLSocketFactory) javax.net.ssl.SSLSocketFactory.getDefault();
    	} catch (Exception e) {
    		logger.error("HTTPS keystore setup failed");
    		e.printStackTrace();
    	}
    }
    
    /**
     * Trusts the certificates held in the passed-in KeyStore.
     *
     * @param trustStore key store with the trusted certificates
     */
    public DelegateClient(KeyStore trustStore) {
    	try {   
	    	// Builds a TLS context whose trust comes from trustStore; a null trustStore makes the
	    	// factory fall back to the platform's default store.
	    	TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	    	tmf.init(trustStore);
	    	SSLContext sslContext = SSLContext.getInstance("TLS");
	    	// Null key managers mean no client certificate is offered; a null SecureRandom lets
	    	// the provider pick its own.
	    	sslContext.init(null, tmf.getTrustManagers(), null);
	    	socketFactory = sslContext.getSocketFactory();
	    	
    	} catch (Exception e) {
    		// Any failure, such as an unknown algorithm or an uninitialised store, leaves
    		// socketFactory null for every later request.
    		logger.error("HTTPS keystore setup failed");
    		e.printStackTrace();
    	}
    }
    
    // URL-encodes the parameters as UTF-8; leaves them unchanged if that encoding is unsupported.
    private static String encodeParameters(String parameters) {
    	String paramsEncoded;
    	try {
    		// For example, "a=1&b 2" becomes "a%3D1%26b+2", so the whole string travels as a
    		// single value.
    		paramsEncoded = java.net.URLEncoder.encode(parameters, "UTF-8");
    	} catch (java.io.UnsupportedEncodingException e) {
    		paramsEncoded = parameters;
    	}
    	return paramsEncoded;
    }

    /**
     * Used by both constructors and by every query method; log4j returns the same logger for this
     * class name each time.
     */
    private Logger logger = Logger.getLogger(DelegateClient.class);
    
    /**
     * Builds a three-entry map, posts it with an empty body to delegate/sports, and returns the
     * response text or the caught exception's toString.
     */
    public final String querySports(String endPoint, String parameters, String responseType) {
        logger.info("Entering Sports Endpoint");
        Map<String,String> pretendWebHeader = new HashMap<String,String>();
        pretendWebHeader.put("endPoint", endPoint);
        // Only parameters is encoded; endPoint and responseType go into the map exactly as given.
        pretendWebHeader.put("parameters", encodeParameters(parameters));
        pretendWebHeader.put("responseType", responseType);
        
        String returnString;
		try {
			logger.info("Starting POST Request");
		    // Each call opens its own connection with the shared socketFactory, which is null if
		    // constructor setup failed.
		    ServiceConnection connection = new ServiceConnection(socketFactory);
			connection.post(this.host, this.port,  "delegate/sports", 
	                pretendWebHeader,
	                "");	
			returnString = connection.readResponse();
			
			logger.info("Returning from POST Request with returnString: " + returnString);

			connection.close();
		} catch (IOException e) {
			logger.error("IOException occured: " + e);
			// The caller receives text such as "java.net.ConnectException: Connection refused" in
			// place of a response body.
			returnString = e.toString();
		} catch (Exception e) {
			// Other exceptions, runtime ones included, are turned into a string the same way;
			// Errors are not caught.
			logger.error("Exception occured: " + e);
			returnString = e.toString();
		}
        
        return returnString;
        
    }
    
    /**
     * Same steps as querySports, posting to delegate/entertainment instead.
     */
    public final String queryEntertainment(String endPoint, String parameters, String responseType) {
        logger.info("Entering Entertainment Endpoint");
        Map<String,String> pretendWebHeader = new HashMap<String,String>();
        pretendWebHeader.put("endPoint", endPoint);
        pretendWebHeader.put("parameters", encodeParameters(parameters));
        pretendWebHeader.put("responseType", responseType);
        
        String returnString;
        try {
        	
			logger.info("Starting POST Request");        
	        ServiceConnection connection = new ServiceConnection(socketFactory);
			connection.post(this.host, this.port, "delegate/entertainment", 
	                pretendWebHeader,
	                "");
			returnString = connection.readResponse();
			
			logger.info("Returning from POST Request with returnString: " + returnString);

			connection.close();
		} catch (IOException e) {
			logger.error("IOException occured: " + e);
			returnString = e.toString();
		} catch (Exception e) {
			logger.error("Exception occured: " + e);
			returnString = e.toString();
		}
        
		
        return returnString;        
    }
    
    /**
     * Same steps as querySports, posting to delegate/shopping instead.
     */
    public final String queryShopping(String endPoint, String parameters, String responseType) {
        logger.info("Entering shopping Endpoint");
        Map<String,String> pretendWebHeader = new HashMap<String,String>();
        pretendWebHeader.put("endPoint", endPoint);
        pretendWebHeader.put("parameters", encodeParameters(parameters));
        pretendWebHeader.put("responseType", responseType);
        
        String returnString;
        try {
            
			logger.info("Starting POST Request");
		    ServiceConnection connection = new ServiceConnection(socketFactory);
	    	connection.post(this.host, this.port, "delegate/shopping", 
	                pretendWebHeader,
	                "");
			
	    	returnString = connection.readResponse();
			
			logger.info("Returning from POST Request with returnString: " + returnString);

			connection.close();
		} catch (IOException e) {
			logger.error("IOException occured: " + e);
			returnString = e.toString();
		} catch (Exception e) {
			logger.error("Exception occured: " + e);
			returnString = e.toString();
		}
        
        return returnString;        
    }
    
    /**
     * Same steps as querySports, posting to delegate/share; an IOException's stack trace is also
     * printed.
     */
    public final String queryShare(String endPoint, String parameters, String responseType) {
        
        logger.info("Entering share Endpoint");
        Map<String,String> pretendWebHeader = new HashMap<String,String>();
        pretendWebHeader.put("endPoint", endPoint);
        pretendWebHeader.put("parameters", encodeParameters(parameters));
        pretendWebHeader.put("responseType", responseType);
        
        String returnString;
        try {
            
			logger.info("Starting POST Request");
			
	        ServiceConnection connection;
			connection = new ServiceConnection(socketFactory);
	        connection.post(this.host, this.port , "delegate/share", 
	                pretendWebHeader,
	                "");
			
			returnString = connection.readResponse();
			
			logger.info("Returning from POST Request with returnString: " + returnString);

			connection.close();
		} catch (IOException e) {
			logger.error("IOException occured: " + e);
			e.printStackTrace();
			returnString = e.toString();
		} catch (Exception e) {
			logger.error("Exception occured: " + e);
			returnString = e.toString();
		}
        return returnString;        
    }
    
    /**
     * Same steps as querySports, posting to delegate/sphinx. It also sends the cookie stored by an
     * earlier call and keeps any new one the connection reports.
     */
    public final String querySphinx(String endPoint, String parameters, String responseType) {
     
        logger.info("Entering sphinx Endpoint");
        Map<String,String> pretendWebHeader = new HashMap<String,String>();
        pretendWebHeader.put("endPoint", endPoint);
        pretendWebHeader.put("parameters", encodeParameters(parameters));
        pretendWebHeader.put("responseType", responseType);
        
        String returnString;
        try {
        	
			logger.info("Starting POST Request");
	        ServiceConnection connection;
			connection = new ServiceConnection(socketFactory);
	        // On the first call no cookie is stored yet, so none is sent.
	        if (cookie != null ) {
	        	connection.setCookie(cookie);
	        }
	        connection.post(this.host, this.port , "delegate/sphinx", 
	                pretendWebHeader,
	                "");
	        
			returnString = connection.readResponse();
			
			// Only a non-null value replaces the stored cookie, so a response without one keeps
			// the previous value.
			if (connection.getSetCookie() != null) {
				cookie = connection.getSetCookie();
			}
			logger.info("Returning from POST Request with returnString: " + returnString);

			connection.close();
		} catch (IOException e) {
			logger.error("IOException occured: " + e);
			e.printStackTrace();
			returnString = e.toString();
		} catch (Exception e) {
			logger.error("Exception occured: " + e);
			returnString = e.toString();
		}
        return returnString;
    }
    
    /**
     * Read on every query, so a new host or port takes effect from the next request.
     */
    public final void setHost(String h) {
        this.host = h;
    }
    
    public final void setPort(int p) { 
        this.port = p;
    }
    
    /**
     * Returns null until querySphinx has received a cookie.
     */
    public final String getCookie() { return this.cookie; }
    

    /**
     * Built as each client is constructed, so every client has its own DefaultTrustManager, which
     * is given this client.
     */
    final  TrustManager [] trustManagers = new TrustManager [] { new DefaultTrustManager(this) }; 
        
}
