/*
 * Sends a JSON body by HTTPS POST and keeps the response stream for reading. Callers use post,
 * then readResponse, then close; the instance also holds a cookie that is sent with each later
 * post and the Set-Cookie value of the last response. A non-null socket factory is applied to
 * HTTPS connections.
 */
package org.valnomex.net;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

public class ServiceConnection{

	private static Logger LOG = Logger.getLogger(ServiceConnection.class);
	
	private InputStream inputStream;

	private String setCookieHeader = null;

	private String cookie = null;

	private SSLSocketFactory sslSocketFactory;

	public ServiceConnection(SSLSocketFactory sslSocketFactory){
		this.sslSocketFactory = sslSocketFactory;
	}

	/**
	 * Builds the path as "/" plus path, then appends each params entry as key=value joined by "&"
	 * in the map's iteration order; path "log" with entries a=1 then b=2 yields "/log?a=1&b=2",
	 * and a null or empty map adds no "?".
	 */
	public final void post(String host, int port, String path, Map<String, String> params, String jsonstringTosend) throws IOException{
		StringBuilder sb = new StringBuilder();
		sb.append("/");
		sb.append(path);
		if (params != null && !params.keySet().isEmpty()){
			sb.append("?");
			Iterator<String> i = params.keySet().iterator();
			while (i.hasNext()){
				String k = i.next();
				sb.append(k).append("=").append(params.get(k));
				if (i.hasNext()){
					sb.append("&");
				}
			}
		}

		String u = sb.toString();
		URL url = new URL("https", host, port, u);
		LOG.debug((Object) ("Net::Net: we're sending: " + url.toString()));
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		if (cookie != null){
			connection.setRequestProperty("Cookie", cookie);
		}

		if (!(connection instanceof HttpURLConnection)){
			throw new IllegalArgumentException("URL did not open as http connection: " + url);
		}

		if (sslSocketFactory != null && connection instanceof HttpsURLConnection){
			((HttpsURLConnection)connection).setSSLSocketFactory(sslSocketFactory);
		}

		LOG.debug((Object) "Net::Net: we're sending a String");
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.getOutputStream().write(jsonstringTosend.getBytes(Charset.forName("UTF-8")));

		// Reading a header makes the connection send the request and fetch the response, so the
		// body has to be fully written before this line.
		setCookieHeader = connection.getHeaderField("Set-Cookie");

		try{
			inputStream = connection.getInputStream();
		}catch (FileNotFoundException e){
			inputStream = connection.getErrorStream();
		}
	}

	public final String readResponse() throws IOException{
		LOG.debug((Object) "Net::getString: getting the string from the service call");
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
		String line;
		StringBuilder response = new StringBuilder();
		boolean hasLines = false;
		// readLine strips "\n", "\r" or "\r\n" and each line is re-appended with "\n", so a body
		// "a\r\nb\n" becomes "a\nb\n" before the last newline is cut, and an empty body stays "".
		while ((line = reader.readLine()) != null){
			hasLines = true;
			response.append(line + '\n');
		}
		String responseAsString = response.toString();
		if (hasLines){
			return responseAsString.substring(0, responseAsString.length() - 1); //drop the trailing newline
		}
		return responseAsString;
	}

	public final String getSetCookie(){
		return setCookieHeader;
	}

	public final void setCookie(String cookie){
		this.cookie = cookie;
	}

	public final void close(){
		if (inputStream != null){
			try{
				inputStream.close();
			}catch (IOException e){
				LOG.debug((Object) "Net::close could not close service connection");
			}
		}
	}
}
