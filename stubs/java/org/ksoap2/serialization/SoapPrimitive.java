package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's SoapPrimitive: a leaf of a parsed reply, whose string form is its text.
 */
public class SoapPrimitive extends AttributeContainer {
	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
