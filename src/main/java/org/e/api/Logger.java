/*
 * Declares no members of its own; it only extends c_2.
 */
package org.e.api;

import org.e.c_2;

public abstract interface Logger extends c_2 {

}
