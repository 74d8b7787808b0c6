/*
 * Wraps one reflective target, either a Field read and written on an owner object or a Collection
 * or Map, behind ValueNode getters and setters and a name-based invoke entry point. Each
 * constructor fills just one of field, collection or map, and the has* checks choose behavior from
 * whichever is non-null. Reflection errors are dropped, so failures show up as null or as no
 * change.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveAccessor<T> extends BridgeObject implements Buildable, ValueNode<T> {

	private static long DECODE_KEY = 6865216520395148062L;

	/**
	 * Only the target given to the constructor is non-null; no shown method reassigns these
	 * fields.
	 */
	private Field field;
	private Collection collection;
	private Map map;
	private Object owner;
	@SuppressWarnings("rawtypes")
	private ValueNode parent;

	ReflectiveAccessor(Field field, Object owner, ValueNode parent) {
		this.field = field;
		this.owner = owner;
		this.parent = parent;
	}

	ReflectiveAccessor(Collection collection, Object owner, ValueNode parent) {
		this.collection = collection;
		this.owner = owner;
		this.parent = parent;
	}

	ReflectiveAccessor(Map map, Object owner, ValueNode parent) {
		this.map = map;
		this.owner = owner;
		this.parent = parent;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final T getValue() {
		// A field target yields the field's current value on owner; a collection or map target
		// yields owner itself, not the stored collection or map; otherwise null.
		return (hasField()) ?
			accessAsField(field) :
			(hasCollection() || hasMap()) ?
				(T) owner :
				null;
	}

	/**
	 * Only field targets can be written; for collection or map targets the call does nothing.
	 */
	@Override
	public final void setValue(T value) {
		if (hasField()) {
			accessAsField(field, value);
		}
	}

	@Override
	public final Field getField() {
		return field;
	}

	private boolean hasField() {
		return (field != null);
	}

	private boolean hasCollection() {
		return (collection != null);
	}

	private boolean hasMap() {
		return (map != null);
	}

	@Override
	public final Object invoke(String method, List<Object> args, BridgeContext context, Arguments ctx) {
		int action;
		// The hashCode switch narrows the name to one candidate and equals confirms it, so a name
		// with a colliding hash gets -1 and, like any unknown name, returns null.
		switch (method.hashCode()) {
			case -2039060844:
				action = method.equals(decode("\0").intern()) ? 5 : -1;
				break;
			case -1249356250:
				action = method.equals(decode("\0").intern()) ? 7 : -1;
				break;
			case 100472786:
				action = method.equals(decode("\0").intern()) ? 6 : -1;
				break;
			case 429960040:
				action = method.equals(decode("\0").intern()) ? 4 : -1;
				break;
			case 700591008:
				action = method.equals(decode("\0").intern()) ? 8 : -1;
				break;
			case 1406685743:
				action = method.equals(decode("\0").intern()) ? 1 : -1;
				break;
			case 1953253188:
				action = method.equals(decode("\0").intern()) ? 3 : -1;
				break;
			case 1967798203:
				action = method.equals(decode("\0").intern()) ? 0 : -1;
				break;
			case 2058833392:
				action = method.equals(decode("\0").intern()) ? 2 : -1;
				break;
			default:
				action = -1;
				break;
		}
		switch (action) {
			case 0:
				return getValue();
			case 1:
				// Writes the first argument into the field, then falls out to return null instead
				// of a result.
				Object value = getArg(args, 0, Object.class);
				if (hasField()) { accessAsField(field, value); }
				break;
			case 2:
				return hasField();
			case 3:
				return field;
			case 4:
				return hasCollection();
			case 5:
				return collection;
			case 6:
				return hasMap();
			case 7:
				return map;
			case 8:
				return parent;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private T accessAsField(Field field) {
		// A reflective failure and a field that really holds null both return null here.
		try { return (T) field.get(owner); } catch (Exception ignored) {}
		return null;
	}

	private void accessAsField(Field field, Object value) {
		try { field.set(owner, value); } catch (Exception ignored) {}
	}

	// Decodes an obfuscated string constant; the first char is the seed.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		char seed = chars[0];
		char[] decoded = new char[chars.length - 1];
		for (int i = 1; i < chars.length; i++) {
			// The expression is computed as a long and the char cast keeps the low 16 bits, so
			// only the low 16 bits of DECODE_KEY affect the result.
			decoded[i - 1] = (char) (chars[i] ^ i * seed ^ DECODE_KEY);
		}
		return new String(decoded);
	}
}
