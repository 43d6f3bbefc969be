/*
 * Holds search criteria (keyword, category, low price and high price) as strings. equals, hashCode
 * and toString all work from the same four fields, and toString uses a shared Jackson mapper.
 */
package org.valnomex.service.walmart;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SearchWalmartInput
{
	private static final ObjectMapper mapper = new ObjectMapper();
	
	public String keyword;
	public String category;
	public String lowPrice;
	public String highPrice;

	public String getKeyword() {
		return keyword;
	}
	public String getCategory() {
		return category;
	}
	public String getLowPrice() {
		return lowPrice;
	}
	public String getHighPrice() {
		return highPrice;
	}


	@Override
	public boolean equals(Object obj) 
	{
		boolean result = false;
        // The nested checks run in field order and set result only when all four pass. Prices are
        // compared as text, so "10" and "10.00" are not equal.
        if(obj != null && obj instanceof SearchWalmartInput)
        {
			SearchWalmartInput that = (SearchWalmartInput)obj;
			if(that != null)
			{
			    if((this.keyword == null && that.keyword == null) || (this.keyword != null && that.keyword != null && this.keyword.equals(that.keyword)))
			    {
					if((this.category == null && that.category == null) || (this.category != null && that.category != null && this.category.equals(that.category)))
					{
						if((this.lowPrice == null && that.lowPrice == null) || (this.lowPrice != null && that.lowPrice != null && this.lowPrice.equals(that.lowPrice)))
						{
							if((this.highPrice == null && that.highPrice == null) || (this.highPrice != null && that.highPrice != null && this.highPrice.equals(that.highPrice)))
							{
								result = true;
							}
						}
					}
			    }
			}
        }
		return result;
	}

	@Override
	public String toString() 
	{
		// A failed serialization is swallowed and yields the empty initial value.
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
		// Arrays.hashCode accepts null elements, which matches equals treating two nulls as equal.
		return Arrays.hashCode(new Object[] {
				keyword,
				category,
				lowPrice,
				highPrice
		});
	}
}
