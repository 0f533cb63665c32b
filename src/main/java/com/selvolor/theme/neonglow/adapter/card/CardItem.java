/*
 * Immutable pair of strings that CardAdapter shows as one card's title and text.
 */
package com.selvolor.theme.neonglow.adapter.card;

/**
 * One information card: a title over its text.
 */
public class CardItem {

	public final String title;
	public final String content;

	public CardItem(String title, String content) {
		this.title = title;
		this.content = content;
	}
}
