/*
 * Declares the Retrofit call that fetches one page of a fixed playlist's videos with selected
 * fields and hands the parsed PlayListResponse to an asynchronous callback.
 */
package com.alsafen.UI;

import com.alsafen.ApiClasses.PlayListResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ApiService {

	@GET("/playlist/x4iglr_demo-user1_girls-hair-styles/videos?fields=id,thumbnail_url,description,title,channel,owner")
	public void getPlayList(@Query("page") int page,Callback<PlayListResponse> callback);
}
