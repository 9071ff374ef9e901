// wrapper handing on to Retrofit 2 (retrofit2.http annotations under their obfuscated names)
package ak

typealias e_2 = retrofit2.http.FormUrlEncoded
typealias o_2 = retrofit2.http.POST
typealias f_2 = retrofit2.http.GET
typealias b_2 = retrofit2.http.DELETE
typealias c_2 = retrofit2.http.Field
typealias t_2 = retrofit2.http.Query
typealias s_2 = retrofit2.http.Path
