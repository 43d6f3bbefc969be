package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Price;

/**
 * The price and purchase URL of an item at a merchant.
 */
@JsonAutoDetect
public class ItemPurchaseOption
{
    private static final ObjectMapper mapper = new ObjectMapper();

    public Price         price;
    public Merchant      merchant;
    public String        purchaseUrl;
    public Double        averageRating;
    public Integer       numRatings;

    public ItemPurchaseOption()
    {
    }

    /**
     * Gets the price of the item at this merchant.
     * @return Returns the price.
     */
    public Price getPrice()
    {
        return price;
    }

    /**
     * Gets the merchant from whom the user can buy the item.
     * @return Returns the merchant.
     */
    public Merchant getMerchant()
    {
        return merchant;
    }

    /**
     * Gets the URL the user can go to to buy the item.
     * @return Returns the purchaseUrl.
     */
    public String getPurchaseUrl()
    {
        return purchaseUrl;
    }

    /**
     * Gets the average rating for the item at this merchant.
     * @return Returns the average rating.
     */
    public Double getAverageRating()
    {
        return averageRating;
    }

    /**
     * Gets the number of ratings for the item at this merchant.
     * @return Returns the number of ratings.
     */
    public Integer getNumRatings()
    {
        return numRatings;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Price uses
     * matchesPrice, merchant uses equalsByFields, and the rest use equals.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean match = false;
        
        if (this == o)
        {
            match = true;
        }
        else if (o != null && o instanceof ItemPurchaseOption)
        {
            ItemPurchaseOption obj = (ItemPurchaseOption)o;
            if (this != obj)
            {
                if (obj == null)
                {
                    return false;
                }

                {
                    boolean priceHasValue    = this.price != null;
                    boolean objPriceHasValue = obj.price != null;

                    // Either side being null alone fails, and two nulls pass.
                    if ((priceHasValue || objPriceHasValue) &&
                        !(priceHasValue && objPriceHasValue && (this.price.matchesPrice(obj.price))))
                    {
                        return false;
                    }
                }

                {
                    boolean merchantHasValue    = this.merchant != null;
                    boolean objMerchantHasValue = obj.merchant != null;

                    if ((merchantHasValue || objMerchantHasValue) &&
                        !(merchantHasValue && objMerchantHasValue && (this.merchant.equalsByFields(obj.merchant))))
                    {
                        return false;
                    }
                }
                {
                    boolean purchaseUrlHasValue    = this.purchaseUrl != null;
                    boolean objPurchaseUrlHasValue = obj.purchaseUrl != null;

                    if ((purchaseUrlHasValue || objPurchaseUrlHasValue) &&
                        !(purchaseUrlHasValue && objPurchaseUrlHasValue && (this.purchaseUrl.equals(obj.purchaseUrl))))
                    {
                        return false;
                    }
                }
                {
                    boolean averageRatingHasValue    = this.averageRating != null;
                    boolean objAverageRatingHasValue = obj.averageRating != null;

                    // Double.equals compares bit patterns. So 0.0 and -0.0 differ, and NaN equals
                    // NaN.
                    if ((averageRatingHasValue || objAverageRatingHasValue) &&
                        !(averageRatingHasValue && objAverageRatingHasValue && (this.averageRating.equals(obj.averageRating))))
                    {
                        return false;
                    }
                }
                {
                    boolean numRatingsHasValue    = this.numRatings != null;
                    boolean objNumRatingsHasValue = obj.numRatings != null;

                    if ((numRatingsHasValue || objNumRatingsHasValue) &&
                        !(numRatingsHasValue && objNumRatingsHasValue && (this.numRatings.equals(obj.numRatings))))
                    {
                        return false;
                    }
                }
            }

            match = true;
        }
        
        return match;
    }

    @Override
    public String toString()
    {
        // Returns an empty string if serialization throws.
        String json = "";

        try
        {
            json = mapper.writeValueAsString(this);
        }
        catch (Exception e)
        {
            // quash exception
        }

        return json;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same five fields equals compares. Price and merchant use their own hashCode
        // rather than matchesPrice or equalsByFields.
        return Arrays.hashCode(new Object[]
        {
            price,
            merchant,
            purchaseUrl,
            averageRating,
            numRatings
        });
    }
}
