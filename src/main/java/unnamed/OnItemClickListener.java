package unnamed;

/** Told which item of a row of items was tapped, by its index. */
public interface OnItemClickListener {
	void onItemClick(int position);
}
