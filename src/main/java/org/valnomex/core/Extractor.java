package org.valnomex.core;

// Base type for extractors that yield a value of type T.
public abstract class Extractor<T> {
}
