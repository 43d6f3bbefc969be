/*
 * Describes one product with string fields, a nested ProductCategory and a keyword list, exposed
 * both as public fields and through getters. equals walks all ten fields in declaration order and
 * defers the category comparison to ProductCategory.matchesCategory. hashCode combines the same
 * ten fields, and the category's own hash is built from primary and secondary, which keeps equals
 * and hashCode consistent. toString serializes the item, nested category included, through a
 * shared Jackson mapper.
 */
package org.valnomex.service.walmart;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class WalmartItem
{
	private static final ObjectMapper mapper = new ObjectMapper();
	
	public String sku;
	public String name;
	public ProductCategory category;
	public String upcCode;
	public String shortDescription;
	public String longDescription;
	public List<String> keywords;
	public String linkUrl;
	public String imageUrl;
	public String price;

	public String getSku() {
		return sku;
	}
	public String getName() {
		return name;
	}
	public ProductCategory getCategory() {
		return category;
	}
	public String getUpcCode() {
		return upcCode;
	}
	public String getShortDescription() {
		return shortDescription;
	}
	public String getLongDescription() {
		return longDescription;
	}
	public List<String> getKeywords() {
		return keywords;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getPrice() {
		return price;
	}


	@Override
	public boolean equals(Object obj) 
	{
		// Each level of nesting tests one field, and result is set only at the innermost level,
		// after all ten pairs match. A field matches when both sides are null, or when both are
		// non-null and equal.
		boolean result = false;
        if(obj != null && obj instanceof WalmartItem)
        {
			WalmartItem that = (WalmartItem)obj;
			if(that != null)
			{
			    if((this.sku == null && that.sku == null) || (this.sku != null && that.sku != null && this.sku.equals(that.sku)))
			    {
					if((this.name == null && that.name == null) || (this.name != null && that.name != null && this.name.equals(that.name)))
					{
						// The right side is already known to be non-null here, so calling
						// matchesCategory on the left side gives the same outcome as
						// ProductCategory.equals.
						if((this.category == null && that.category == null) || (this.category != null && that.category != null && this.category.matchesCategory(that.category)))
						{
							if((this.upcCode == null && that.upcCode == null) || (this.upcCode != null && that.upcCode != null && this.upcCode.equals(that.upcCode)))
							{
								if((this.shortDescription == null && that.shortDescription == null) || (this.shortDescription != null && that.shortDescription != null && this.shortDescription.equals(that.shortDescription)))
								{
									if((this.longDescription == null && that.longDescription == null) || (this.longDescription != null && that.longDescription != null && this.longDescription.equals(that.longDescription)))
									{
										// Keyword lists must hold the same strings in the same
										// order, so ["a","b"] and ["b","a"] differ.
										if((this.keywords == null && that.keywords == null) || (this.keywords != null && that.keywords != null && this.keywords.equals(that.keywords)))
										{
											if((this.linkUrl == null && that.linkUrl == null) || (this.linkUrl != null && that.linkUrl != null && this.linkUrl.equals(that.linkUrl)))
											{
												if((this.imageUrl == null && that.imageUrl == null) || (this.imageUrl != null && that.imageUrl != null && this.imageUrl.equals(that.imageUrl)))
												{
													// Price is a string, so "5" and "5.00" make
													// otherwise identical items unequal.
													if((this.price == null && that.price == null) || (this.price != null && that.price != null && this.price.equals(that.price)))
													{
														result = true;
													}
												}
											}
										}
									}
								}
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
		// An exception from the mapper is discarded and the empty initial value is returned.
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
				sku,
				name,
				category,
				upcCode,
				shortDescription,
				longDescription,
				keywords,
				linkUrl,
				imageUrl,
				price
		});
	}
}
