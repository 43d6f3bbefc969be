/*
 * Wraps a list of found items as a response and defines equality, hashing and JSON text over that
 * list alone.
 */
package org.valnomex.service.walmart;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SearchWalmartOutput extends PlatformResponse
{
	private static final ObjectMapper mapper = new ObjectMapper();
	
	public List<WalmartItem> results;

	public List<WalmartItem> getResults() {
		return results;
	}


	@Override
	public boolean equals(Object obj) 
	{
		boolean result = false;
        if(obj != null && obj instanceof SearchWalmartOutput)
        {
			SearchWalmartOutput that = (SearchWalmartOutput)obj;
			if(that != null)
			{
			    // List.equals requires the same size and pairwise-equal elements in the same
			    // order, each pair compared by the item's equals. The same items in a different
			    // order are therefore not equal.
			    if((this.results == null && that.results == null) || (this.results != null && that.results != null && this.results.equals(that.results)))
			    {
				    result = true;
			    }
			}
        }
		return result;
		
	}

	@Override
	public String toString() 
	{
		// Serialization errors yield the empty initial value.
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
		// Hashes the results list, the only field compared by equals.
		return Arrays.hashCode(new Object[] {
				results
		});
	}
}
