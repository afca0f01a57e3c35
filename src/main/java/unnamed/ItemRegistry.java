/*
 * Keeps items in a SparseArray indexed by each item's own key, so callers can look them up by id,
 * change their state or progress, and recycle them once removed.
 */
package unnamed;

import android.util.SparseArray;

public class ItemRegistry<T extends KeyedItem> {
	private final SparseArray<T> items = new SparseArray<>();

	public ItemRegistry() {
	}

	public void recycleAt(int downloadId) {
		final T bean = remove(downloadId);
		if (bean == null) return;
		bean.recycle();
	}

	public T remove(int downloadId) {
		final T bean = get(downloadId);
		if (bean != null) {
			items.remove(downloadId);
			return bean;
		}
		return null;
	}

	/**
	 * Any earlier item under the same key is dropped first, so a duplicate key leaves only the new
	 * item.
	 */
	public void put(T newBean) {
		items.remove(newBean.getKey());
		items.put(newBean.getKey(), newBean);
	}

	public boolean hasItem(int downloadId) {
		return get(downloadId) != null;
	}

	public void update(int downloadId, int state) {
		final T bean = get(downloadId);
		if (bean == null) return;
		bean.setState(state);
		bean.setVisible(false);
	}

	public T get(int downloadId) {
		return items.get(downloadId);
	}

	/**
	 * The registry is emptied before any recycle call runs, iterating a clone so those calls see
	 * no leftover entries.
	 */
	public void recycleAll() {
		SparseArray<T> copy = items.clone();
		items.clear();
		for (int i = 0; i < copy.size(); i++) {
			copy.get(copy.keyAt(i)).recycle();
		}
	}

	public void updateWithProgress(int downloadId, int totalBytes, int offset) {
		final T bean = get(downloadId);
		if (bean == null) return;
		bean.setState(3);
		bean.setPosition(totalBytes, offset);
	}
}
