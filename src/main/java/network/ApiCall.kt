package network

/** The Retrofit call the API interfaces return. */
typealias ApiCall<T> = retrofit2.Call<T>
