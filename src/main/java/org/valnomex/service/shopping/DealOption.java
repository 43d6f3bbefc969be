package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Price;

/**
 * An option of a deal.
 */
@JsonAutoDetect
public class DealOption {
    /**
     * One shared mapper serves every toString call on this class.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
     * A deal option's short title.
     */
    public String title;
    /**
     * How many of the option have been sold.
     */
    public Integer soldQuantity;
    /**
     * Whether the option is sold out.
     */
    public Boolean isSoldOut;
    /**
     * Whether only a limited quantity is available.
     */
    public Boolean isLimitedQuantity;
    /**
     * The initial quantity available.
     */
    public Integer initialQuantity;
    /**
     * The quantity of the option yet to be sold.
     */
    public Integer remainingQuantity;
    /**
     * The minimum purchase quantity for this option.
     */
    public Integer minimumPurchaseQuantity;
    /**
     * The maximum purchase quantity for this option.
     */
    public Integer maximumPurchaseQuantity;
    /**
     * The start date of the deal option.
     */
    public Long startDate;
    /**
     * The end date of the deal option.
     */
    public Long endDate;
    /**
     * A list of details for this option of the deal.
     */
    public List<String> details;
    /**
     * The branches that accept this particular option.
     */
    public List<MerchantBranch> branches;
    /**
     * The external url associated with the option.
     */
    public String externalUrl;
    /**
     * The buying url of the option.
     */
    public String buyUrl;
    /**
     * What you pay to buy the option.
     */
    public Price price;
    /**
     * The value of the goods or service being bought.
     */
    public Price value;
    /**
     * The discount that you save if you buy the option.
     */
    public Price discount;
    /**
     * The discount as a percent.
     */
    public Integer discountPercent;

    /**
     * The getter for {@link #title}.
     *
     * @return the value for {@link #title}
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * The getter for {@link #soldQuantity}.
     *
     * @return the value for {@link #soldQuantity}
     */
    public Integer getSoldQuantity() {
        return this.soldQuantity;
    }

    /**
     * The getter for {@link #isSoldOut}.
     *
     * @return the value for {@link #isSoldOut}
     */
    public Boolean getIsSoldOut() {
        return this.isSoldOut;
    }

    /**
     * The getter for {@link #isLimitedQuantity}.
     *
     * @return the value for {@link #isLimitedQuantity}
     */
    public Boolean getIsLimitedQuantity() {
        return this.isLimitedQuantity;
    }

    /**
     * The getter for {@link #initialQuantity}.
     *
     * @return the value for {@link #initialQuantity}
     */
    public Integer getInitialQuantity() {
        return this.initialQuantity;
    }

    /**
     * The getter for {@link #remainingQuantity}.
     *
     * @return the value for {@link #remainingQuantity}
     */
    public Integer getRemainingQuantity() {
        return this.remainingQuantity;
    }

    /**
     * The getter for {@link #minimumPurchaseQuantity}.
     *
     * @return the value for {@link #minimumPurchaseQuantity}
     */
    public Integer getMinimumPurchaseQuantity() {
        return this.minimumPurchaseQuantity;
    }

    /**
     * The getter for {@link #maximumPurchaseQuantity}.
     *
     * @return the value for {@link #maximumPurchaseQuantity}
     */
    public Integer getMaximumPurchaseQuantity() {
        return this.maximumPurchaseQuantity;
    }

    /**
     * The getter for {@link #startDate}.
     *
     * @return the value for {@link #startDate}
     */
    public Long getStartDate() {
        return this.startDate;
    }

    /**
     * The getter for {@link #endDate}.
     *
     * @return the value for {@link #endDate}
     */
    public Long getEndDate() {
        return this.endDate;
    }

    /**
     * The getter for {@link #details}.
     *
     * @return the value for {@link #details}
     */
    public List<String> getDetails() {
        return this.details;
    }

    /**
     * The getter for {@link #branches}.
     *
     * @return the value for {@link #branches}
     */
    public List<MerchantBranch> getBranches() {
        return this.branches;
    }

    /**
     * The getter for {@link #externalUrl}.
     *
     * @return the value for {@link #externalUrl}
     */
    public String getExternalUrl() {
        return this.externalUrl;
    }

    /**
     * The getter for {@link #buyUrl}.
     *
     * @return the value for {@link #buyUrl}
     */
    public String getBuyUrl() {
        return this.buyUrl;
    }

    /**
     * The getter for {@link #price}.
     *
     * @return the value for {@link #price}
     */
    public Price getPrice() {
        return this.price;
    }

    /**
     * The getter for {@link #value}.
     *
     * @return the value for {@link #value}
     */
    public Price getValue() {
        return this.value;
    }

    /**
     * The getter for {@link #discount}.
     *
     * @return the value for {@link #discount}
     */
    public Price getDiscount() {
        return this.discount;
    }

    /**
     * The getter for {@link #discountPercent}.
     *
     * @return the value for {@link #discountPercent}
     */
    public Integer getDiscountPercent() {
        return this.discountPercent;
    }

    /**
     * The default {@link Object#equals} implementation.
     *
     * @param o the instance to compare against.
     * @return whether or not the instances are equal.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o != null && o instanceof DealOption) {
            // After the instanceof test, c is non-null and is not this object, so the checks for
            // those two cases below never fire.
            final DealOption c = (DealOption) o;
            if (this == c) {
                result = true;
            } else if (c == null) {
                result = false;
            } else {
                // Each field below follows one rule. Both null counts as a match, and exactly one
                // null returns false at once. Otherwise the field's comparison decides. The first
                // mismatch ends the method.
                final boolean l0 = title != null;
                final boolean l1 = c.title != null;
                if (!(l0 || l1)) {
                } else {
                    if (!(l0 && l1)) {
                        result = false;
                        return result;
                    } else if (!title.equals(c.title)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l2 = soldQuantity != null;
                final boolean l3 = c.soldQuantity != null;
                if (!(l2 || l3)) {
                } else {
                    if (!(l2 && l3)) {
                        result = false;
                        return result;
                    } else if (!soldQuantity.equals(c.soldQuantity)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l4 = isSoldOut != null;
                final boolean l5 = c.isSoldOut != null;
                if (!(l4 || l5)) {
                } else {
                    if (!(l4 && l5)) {
                        result = false;
                        return result;
                    } else if (!isSoldOut.equals(c.isSoldOut)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l6 = isLimitedQuantity != null;
                final boolean l7 = c.isLimitedQuantity != null;
                if (!(l6 || l7)) {
                } else {
                    if (!(l6 && l7)) {
                        result = false;
                        return result;
                    } else if (!isLimitedQuantity.equals(c.isLimitedQuantity)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l8 = initialQuantity != null;
                final boolean l9 = c.initialQuantity != null;
                if (!(l8 || l9)) {
                } else {
                    if (!(l8 && l9)) {
                        result = false;
                        return result;
                    } else if (!initialQuantity.equals(c.initialQuantity)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l10 = remainingQuantity != null;
                final boolean l11 = c.remainingQuantity != null;
                if (!(l10 || l11)) {
                } else {
                    if (!(l10 && l11)) {
                        result = false;
                        return result;
                    } else if (!remainingQuantity.equals(c.remainingQuantity)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l12 = minimumPurchaseQuantity != null;
                final boolean l13 = c.minimumPurchaseQuantity != null;
                if (!(l12 || l13)) {
                } else {
                    if (!(l12 && l13)) {
                        result = false;
                        return result;
                    } else if (!minimumPurchaseQuantity.equals(c.minimumPurchaseQuantity)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l14 = maximumPurchaseQuantity != null;
                final boolean l15 = c.maximumPurchaseQuantity != null;
                if (!(l14 || l15)) {
                } else {
                    if (!(l14 && l15)) {
                        result = false;
                        return result;
                    } else if (!maximumPurchaseQuantity.equals(c.maximumPurchaseQuantity)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l16 = startDate != null;
                final boolean l17 = c.startDate != null;
                if (!(l16 || l17)) {
                } else {
                    if (!(l16 && l17)) {
                        result = false;
                        return result;
                    } else if (!startDate.equals(c.startDate)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l18 = endDate != null;
                final boolean l19 = c.endDate != null;
                if (!(l18 || l19)) {
                } else {
                    if (!(l18 && l19)) {
                        result = false;
                        return result;
                    } else if (!endDate.equals(c.endDate)) {
                        result = false;
                        return result;
                    }
                }
                // Details compare as an ordered list, so reordered entries are not equal.
                final boolean l20 = details != null;
                final boolean l21 = c.details != null;
                if (!(l20 || l21)) {
                } else {
                    if (!(l20 && l21)) {
                        result = false;
                        return result;
                    } else if (!details.equals(c.details)) {
                        result = false;
                        return result;
                    }
                }
                // Branches compare in list order through MerchantBranch.equals.
                final boolean l22 = branches != null;
                final boolean l23 = c.branches != null;
                if (!(l22 || l23)) {
                } else {
                    if (!(l22 && l23)) {
                        result = false;
                        return result;
                    } else if (!branches.equals(c.branches)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l24 = externalUrl != null;
                final boolean l25 = c.externalUrl != null;
                if (!(l24 || l25)) {
                } else {
                    if (!(l24 && l25)) {
                        result = false;
                        return result;
                    } else if (!externalUrl.equals(c.externalUrl)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l26 = buyUrl != null;
                final boolean l27 = c.buyUrl != null;
                if (!(l26 || l27)) {
                } else {
                    if (!(l26 && l27)) {
                        result = false;
                        return result;
                    } else if (!buyUrl.equals(c.buyUrl)) {
                        result = false;
                        return result;
                    }
                }
                // Price, value and discount are compared with matchesPrice rather than equals, so
                // their equality rule lives in Price.
                final boolean l28 = price != null;
                final boolean l29 = c.price != null;
                if (!(l28 || l29)) {
                } else {
                    if (!(l28 && l29)) {
                        result = false;
                        return result;
                    } else if (!price.matchesPrice(c.price)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l30 = value != null;
                final boolean l31 = c.value != null;
                if (!(l30 || l31)) {
                } else {
                    if (!(l30 && l31)) {
                        result = false;
                        return result;
                    } else if (!value.matchesPrice(c.value)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l32 = discount != null;
                final boolean l33 = c.discount != null;
                if (!(l32 || l33)) {
                } else {
                    if (!(l32 && l33)) {
                        result = false;
                        return result;
                    } else if (!discount.matchesPrice(c.discount)) {
                        result = false;
                        return result;
                    }
                }
                // The percent is compared as a stored Integer. It is not derived from price and
                // value here, so the two can disagree without affecting this check.
                final boolean l34 = discountPercent != null;
                final boolean l35 = c.discountPercent != null;
                if (!(l34 || l35)) {
                } else {
                    if (!(l34 && l35)) {
                        result = false;
                        return result;
                    } else if (!discountPercent.equals(c.discountPercent)) {
                        result = false;
                        return result;
                    }
                }
                // This is reached only when all eighteen fields matched.
                result = true;
            }
        } else {
            // A null or a non-DealOption argument is never equal.
            result = false;
        }
        return result;
    }

    /**
     * The default {@link Object#toString} implementation.
     *
     * @return the String representation.
     */
    @Override
    public String toString() {
        String result;
        try {
            // Writes the option's public fields as JSON, with the nested prices and branches
            // included.
            result = mapper.writeValueAsString(this);
        } catch (final Exception e) {
            // A serialization failure yields an empty string, never an exception.
            result = "";
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The hash covers the same eighteen fields that equals checks, in declaration order, with
        // nulls allowed.
        return Arrays.hashCode(new Object[] { title, soldQuantity, isSoldOut, isLimitedQuantity, initialQuantity,
                remainingQuantity, minimumPurchaseQuantity, maximumPurchaseQuantity, startDate, endDate, details,
                branches, externalUrl, buyUrl, price, value, discount, discountPercent });
    }
}
