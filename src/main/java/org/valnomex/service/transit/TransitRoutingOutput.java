/*
 * Carries one transit routing result as six nullable strings, which can be read through the public
 * fields or the getters. equals and hashCode both use the same six fields, so two instances that
 * are equal always produce the same hash. toString renders the object as JSON through one Jackson
 * mapper shared by all instances.
 */
package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class TransitRoutingOutput extends PlatformResponse
{
	/**
	 * A single mapper serves every instance, and toString is the only code here that uses it.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();
	
	public String url;
	public String location;
	public String from;
	public String to;
	public String transitType;
	public String status;

	public String getUrl() {
		return url;
	}
	public String getLocation() {
		return location;
	}
	public String getFrom() {
		return from;
	}
	public String getTo() {
		return to;
	}
	public String getTransitType() {
		return transitType;
	}
	public String getStatus() {
		return status;
	}


	@Override
	public boolean equals(Object obj) 
	{
		// Each field check below returns false as soon as it fails, and result becomes true only
		// after all six pairs pass. For each field, the first test rejects a mix of null and
		// non-null. Only then does the second test call equals, so it never dereferences a null:
		// url null against "x" fails at the first test.
		boolean result = false;
		if(this == obj) 
		{
			result = true;
		} 
		else if(obj == null || !(obj instanceof TransitRoutingOutput)) 
		{
			result = false;
		} 
		else 
		{
			TransitRoutingOutput that = (TransitRoutingOutput)obj;
			if(this != that) 
			{
				if(that == null) 
				{
					result = false; 
					return result;
				}
				if(!((this.url != null && that.url != null) || (this.url == null && that.url == null)))
				{
					result = false;
					return result;
				}
				if(!((this.url == null && that.url == null) || (this.url.equals(that.url))))
				{
					result = false;
					return result;
				}
				if(!((this.location != null && that.location != null) || (this.location == null && that.location == null)))
				{
					result = false;
					return result;
				}
				if(!((this.location == null && that.location == null) || (this.location.equals(that.location))))
				{
					result = false;
					return result;
				}
				if(!((this.from != null && that.from != null) || (this.from == null && that.from == null)))
				{
					result = false;
					return result;
				}
				if(!((this.from == null && that.from == null) || (this.from.equals(that.from))))
				{
					result = false;
					return result;
				}
				if(!((this.to != null && that.to != null) || (this.to == null && that.to == null)))
				{
					result = false;
					return result;
				}
				if(!((this.to == null && that.to == null) || (this.to.equals(that.to))))
				{
					result = false;
					return result;
				}
				if(!((this.transitType != null && that.transitType != null) || (this.transitType == null && that.transitType == null)))
				{
					result = false;
					return result;
				}
				if(!((this.transitType == null && that.transitType == null) || (this.transitType.equals(that.transitType))))
				{
					result = false;
					return result;
				}
				if(!((this.status != null && that.status != null) || (this.status == null && that.status == null)))
				{
					result = false;
					return result;
				}
				if(!((this.status == null && that.status == null) || (this.status.equals(that.status))))
				{
					result = false;
					return result;
				}
			}
			// Reached only when every field pair has matched. Fields inherited from
			// PlatformResponse are not consulted.
			result = true;
		}
		return result;
	}

	@Override
	public String toString() 
	{
		// If Jackson throws, the exception is dropped and the empty initial value is returned, so
		// callers get no error signal.
		String json = "";
		try
		{
			json = mapper.writeValueAsString(this);
		} catch(Exception ex) {}
		return json;
	}

	@Override
	public int hashCode() 
	{
		// The hash covers the six compared fields.
		return Arrays.hashCode(new Object[] {
				url,
				location,
				from,
				to,
				transitType,
				status
		});
	}
}
