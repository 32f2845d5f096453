package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * The answer of the manuscript detail request (BauhiniaApi.getBauhiniaArticleDetail); no caller
 * reads its fields yet.
 */
public class BauhiniaArticleDetail {
}
