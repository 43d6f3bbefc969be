/*
 * Value object for an error to show: a string resource id plus warning, persistence and toast
 * flags. Equality, hash and text form all use these four fields, so messages with equal settings
 * compare equal and can key hash maps.
 */
package com.valnomex.android.domains.error;

import java.util.Arrays;

public final class ErrorMessage
{

    /**
     * Public and mutable; because hashCode reads all four fields, change them only while the
     * object is not a key in a hash-based collection.
     */
    public int stringResId;
    public boolean isPersistent;
    public boolean isWarning;
    public boolean showToast;

    /**
     * Sets showToast to true; the second argument is isWarning and the third is isPersistent.
     */
    public ErrorMessage(int i, boolean flag, boolean flag1)
    {
        this(i, flag, flag1, true);
    }

    public ErrorMessage(int i, boolean flag, boolean flag1, boolean flag2)
    {
        stringResId = i;
        isWarning = flag;
        isPersistent = flag1;
        showToast = flag2;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj instanceof ErrorMessage)
        {
            obj = (ErrorMessage)obj;
            if(stringResId == ((ErrorMessage) (obj)).stringResId && isWarning == ((ErrorMessage) (obj)).isWarning && isPersistent == ((ErrorMessage) (obj)).isPersistent && showToast == ((ErrorMessage) (obj)).showToast)
            {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(stringResId), Boolean.valueOf(isWarning), Boolean.valueOf(isPersistent), Boolean.valueOf(showToast)
        });
    }

    @Override
    public final String toString()
    {
        return String.format("ErrorMessage(0x%X, %b, %b, %b)", new Object[] {
            Integer.valueOf(stringResId), Boolean.valueOf(isWarning), Boolean.valueOf(isPersistent), Boolean.valueOf(showToast)
        });
    }
}
