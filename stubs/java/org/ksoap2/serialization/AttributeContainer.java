package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's AttributeContainer, the base of the SOAP values a reply is parsed into.
 * The app only passes it on and casts it to SoapObject.
 */
public class AttributeContainer {
}
