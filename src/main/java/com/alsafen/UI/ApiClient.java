/*
 * Builds one Retrofit RestAdapter per instance and exposes the ApiService proxy it creates; the
 * endpoint is the api.url system property when it is set, else BASE_URL.
 */
package com.alsafen.UI;

import retrofit.RestAdapter;

public class ApiClient{

	String m_AuthToken;

	public static final String BASE_URL = "https://api.dailymotion.com";

	RestAdapter m_RestAdapter;
	public ApiService m_ApiService;

	public ApiClient()
	{
		m_RestAdapter=new RestAdapter.Builder()
		.setEndpoint(System.getProperty("api.url", BASE_URL))
		.build();

		m_ApiService=m_RestAdapter.create(ApiService.class);
	}
}
