/*
 * A settings row that inflates its own layout into itself, shows a text, and reports its position
 * to a listener when tapped.
 */
package com.obdenix.android.surfingeyes.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.R;

import unnamed.OnItemClickListener;

/** A row of a settings list: its text, and a tap that tells the listener the row's index. */
public class CustomerItem extends LinearLayout {
	private final TextView contentText;

	public CustomerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.customer_item_view, this, true);
		contentText = (TextView) findViewById(R.id.customer_content);
	}

	public void setContentText(String text) {
		contentText.setText(text);
	}

	/**
	 * Replaces any earlier click listener; the index is fixed when this is called, and listener
	 * must be non-null by the time of a tap.
	 */
	public void setListener(final OnItemClickListener listener, final int index) {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemClick(index);
			}
		});
	}
}
