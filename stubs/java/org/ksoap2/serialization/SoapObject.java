package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * Stand-in for ksoap2's SoapObject: a named element with ordered, named properties. A property
 * value is a SoapObject, a SoapPrimitive, a plain value added by the app, or null for a nil
 * element. As in ksoap2, the name-based getters throw for a name that is absent, except
 * hasProperty and the getPropertySafely pair; an empty element is read as a SoapObject named "anyType".
 */
public class SoapObject extends AttributeContainer {
	private final String namespace;
	private final String name;
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	/** What getPropertySafely returns for an absent property: its string form is null. */
	private static final Object ABSENT = new Object() {
		@Override
		public String toString() {
			return null;
		}
	};

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getNamespace() {
		return namespace;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	/** Adds the child as a property named after it. */
	public SoapObject addSoapObject(SoapObject child) {
		return addProperty(child.getName(), child);
	}

	public int getPropertyCount() {
		return values.size();
	}

	String getPropertyName(int index) {
		return names.get(index);
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	public String getPropertyAsString(int index) {
		return getProperty(index).toString();
	}

	private int indexOf(String name) {
		int i = names.indexOf(name);
		if (i < 0) {
			throw new RuntimeException("illegal property: " + name);
		}
		return i;
	}

	public boolean hasProperty(String name) {
		return names.contains(name);
	}

	public Object getProperty(String name) {
		return values.get(indexOf(name));
	}

	public String getPropertyAsString(String name) {
		return getProperty(name).toString();
	}

	public Object getPropertySafely(String name) {
		return hasProperty(name) ? getProperty(name) : ABSENT;
	}

	/** The property, or defaultThing when it is absent. */
	public Object getPropertySafely(String name, Object defaultThing) {
		return hasProperty(name) ? getProperty(name) : defaultThing;
	}

	/** The leaf value, or "" when the property is nil or complex. */
	public Object getPrimitiveProperty(String name) {
		Object value = getProperty(name);
		return value == null || value instanceof SoapObject ? "" : value;
	}

	public String getPrimitivePropertyAsString(String name) {
		return getPrimitiveProperty(name).toString();
	}

	/** name{p1=v1; p2=v2; } with nil values printed as null. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++) {
			sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return sb.append('}').toString();
	}
}
