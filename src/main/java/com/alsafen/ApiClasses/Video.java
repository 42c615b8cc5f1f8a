/*
 * One playlist entry; its title is what list rows show, through toString.
 */
package com.alsafen.ApiClasses;

public class Video {

	public String title;

	@Override
	public String toString() {
		return title;
	}
}
