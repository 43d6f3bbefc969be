/*
 * Plain enum of five response origins that holds nothing beyond each constant's name and ordinal.
 */
package org.valnomex.service.runtime.common;

public enum ResponseOrigin{

    ERROR,


    NLP,


    TEMPLATATION,


    PLATFORM,


    INTERLINK
}
