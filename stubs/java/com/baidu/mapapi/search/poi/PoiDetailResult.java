/* Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiDetailResult: the outcome of a detail search. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
