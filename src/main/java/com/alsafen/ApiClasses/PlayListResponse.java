/*
 * Holds one page of a playlist response: the videos it lists.
 */
package com.alsafen.ApiClasses;

import java.util.List;

public class PlayListResponse {

	public List<Video> list;
}
