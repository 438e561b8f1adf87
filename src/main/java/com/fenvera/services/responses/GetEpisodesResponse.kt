/*
 * One decoded page: total count, next-page flag and link, and titles.
 */
package com.fenvera.services.responses

import com.fenvera.data.Title

data class GetEpisodesResponse(val count:Int, val hasNext:Boolean, val next:String?, val results:List<Title>)
