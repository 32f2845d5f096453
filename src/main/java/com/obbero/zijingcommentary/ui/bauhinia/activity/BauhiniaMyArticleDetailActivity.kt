/*
 * Declares a bare class with no body, members or supertype.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

class BauhiniaMyArticleDetailActivity
