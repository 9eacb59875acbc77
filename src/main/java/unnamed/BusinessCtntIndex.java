/*
 * Name of the account plus ctnt_index index that BusinessCtntTable.createIndex creates.
 */
package unnamed;

import android.provider.BaseColumns;

public final class BusinessCtntIndex implements BaseColumns {
	// 商务号内容索引
	public static final String indexName = "business_ctnt_account_ctnt_index_index";
}
