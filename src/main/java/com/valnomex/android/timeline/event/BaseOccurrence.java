/*
 * Empty base for occurrence types; LocationOccurrence extends it.
 */
package com.valnomex.android.timeline.event;

public abstract class BaseOccurrence implements Occurrence {
}
