package com.pelnelor.tina.android.ipc.framework;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ServiceBinding;
import unnamed.TaskListener;

/** A service that task listeners bind to; j keeps the listeners bound, by bind id. */
public class BaseService {
	public final Listeners j = new Listeners();

	public static final class Listeners {
		private final Map<Integer, TaskListener> bound = new LinkedHashMap<Integer, TaskListener>();
		private int nextId = 1;

		/** Binds a listener; a binding listener learns its id. False if it is bound already. */
		public synchronized boolean a(TaskListener listener) {
			if (bound.containsValue(listener)) {
				return false;
			}
			int id = nextId++;
			bound.put(id, listener);
			if (listener instanceof ServiceBinding) {
				((ServiceBinding) listener).bindId = id;
				((ServiceBinding) listener).bound = true;
			}
			return true;
		}

		/** Unbinds the listener bound under the id. */
		public synchronized void a(int bindId) {
			bound.remove(bindId);
		}
	}
}
