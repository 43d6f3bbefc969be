package org.valnomex.understanding.template.intent;

// Marker interface shared by the intent enums.
public interface Intent {
}
