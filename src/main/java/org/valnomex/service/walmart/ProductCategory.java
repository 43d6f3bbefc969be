/*
 * Holds a two-level product category (primary and secondary) and compares, hashes and prints it as
 * JSON by those two strings. equals screens the type and then hands off to matchesCategory, which
 * other classes can also call directly with a typed argument.
 */
package org.valnomex.service.walmart;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class ProductCategory
{
	private static final ObjectMapper mapper = new ObjectMapper();
	
	public String primary;
	public String secondary;

	public String getPrimary() {
		return primary;
	}
	public String getSecondary() {
		return secondary;
	}


	@Override
	public boolean equals(Object obj) 
	{
         return (obj != null && obj instanceof ProductCategory) && matchesCategory((ProductCategory) obj);
	}

	/**
	 * Being final, this comparison cannot be changed by a subclass. A null argument yields false,
	 * and each field matches only when both sides are null or both are equal strings.
	 */
	public final boolean matchesCategory(ProductCategory that) 
	{
		boolean result = false;
		if(that != null)
		{
			if((this.primary == null && that.primary == null) || (this.primary != null && that.primary != null && this.primary.equals(that.primary)))
			{
				if((this.secondary == null && that.secondary == null) || (this.secondary != null && that.secondary != null && this.secondary.equals(that.secondary)))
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
		return Arrays.hashCode(new Object[] {
				primary,
				secondary
		});
	}
}
