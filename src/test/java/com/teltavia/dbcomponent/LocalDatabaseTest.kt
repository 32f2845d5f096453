package com.teltavia.dbcomponent

import android.os.SystemClock
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.entity.type.SearchType
import com.teltavia.dbcomponent.extension.column
import com.teltavia.dbcomponent.extension.search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The local database as the app opens it at start (ZiJingApplication -> XHLDBUtil -> XHLDb), used
 * through the app's own table managers: the column tree and the search history.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {

    @Test
    fun columnsAndSearchHistoryAreFoundByTheManagersQueries() {
        val columns = XHLDb.column()
        columns.add(listOf(
            ColumnEntity.of { columnId = "1"; code = "NEWS"; parentCode = "0"; name = "新闻"; sortId = "2" },
            ColumnEntity.of { columnId = "2"; code = "VIDEO"; parentCode = "0"; name = "视频"; sortId = "1" },
            ColumnEntity.of { columnId = "3"; code = "OFF"; parentCode = "0"; name = "停用"; sortId = "0"; selected = false },
            ColumnEntity.of { columnId = "21"; parentId = "2"; parentCode = "video"; name = "Live"; sortId = "b" },
            ColumnEntity.of { columnId = "22"; parentId = "2"; parentCode = "Video"; name = "Clips"; sortId = "a" },
            ColumnEntity.of { columnId = "11"; parentId = "1"; parentCode = "NEWS"; name = "Local"; sortId = "a" }))
        // Selected top-level columns by sortId; the first one's children by its code, case ignored.
        assertEquals(listOf("视频", "新闻"), columns.menuList.map { it.name })
        assertEquals(listOf("Clips", "Live"), columns.getSecondaryColumnList(0).map { it.name })
        assertEquals("视频", columns.getParent(columns.getColumnByName("LIVE")!!)?.name)

        val search = XHLDb.search()
        search.putKeyword("ObjectBox", SearchType.News)
        later()
        search.putKeyword("Kotlin", SearchType.News)
        search.putKeyword("Robolectric", SearchType.Mall)
        later()
        // A keyword searched again moves to the top; keywords differing in case are kept apart.
        search.putKeyword("ObjectBox", SearchType.News)
        later()
        search.putKeyword("objectbox", SearchType.News)
        val news = search.getListBySearchType(SearchType.News)
        assertEquals(listOf("objectbox", "ObjectBox", "Kotlin"), news.map { it.keyword })
        assertEquals(setOf(SearchType.News), news.map { it.searchType }.toSet())
        assertEquals(listOf("Robolectric"), search.getListBySearchType(SearchType.Mall).map { it.keyword })
    }

    /** Lets the time that the search history is stamped with move on (Robolectric's clock and the real one). */
    private fun later() {
        SystemClock.sleep(10)
        Thread.sleep(10)
    }
}
