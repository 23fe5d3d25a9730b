package com.gartalix.luckyworld

import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import cards.CardFlipStart
import com.gartalix.luckyworld.game.GameFragment
import com.gartalix.luckyworld.game.RessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        EntryApp.devConfig = null
        activity = launchApp()
        idle(0)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.result)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun game() = shown() as GameFragment

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    private fun cards(game: GameFragment, target: Boolean) =
        game.gameElements.indices.filter { (game.gameElements[it].image == game.targetImage) == target }

    private fun tap(game: GameFragment, index: Int) {
        game.cardViews[index].performClick()
        idle(400)
    }

    @Test
    fun targetScoresAndOtherCardCostsALife() {
        val game = game()
        val miss = cards(game, false).first()
        tap(game, miss)
        tap(game, miss)
        assertEquals("Lives: 2", text(R.id.lives))
        assertTrue(game.gameElements[miss].open)
        tap(game, cards(game, true).first())
        assertEquals("Score: 100", text(R.id.score))
    }

    @Test
    fun findingEveryTargetDealsANewRound() {
        val game = game()
        val targets = cards(game, true)
        targets.forEach { tap(game, it) }
        idle(1000)
        assertEquals("Score: ${100 * targets.size}", text(R.id.score))
        assertEquals(0, game.hits)
        assertTrue(game.gameElements.none { it.open })
        assertTrue(game.cardViews.all { it.translationY == 0f && shadowOf(it.drawable).createdFromResId == R.drawable.ic_1 })
        assertTrue(cards(game, true).isNotEmpty())
    }

    @Test
    fun targetIsShownThenTurnedDown() {
        val target = activity.requireViewById<ImageView>(R.id.target)
        val game = game()
        assertTrue(game.cardViews.all { shadowOf(it.drawable).createdFromResId == R.drawable.ic_1 })
        CardFlipStart(game, target).run()
        assertEquals(game.targetImage, shadowOf(target.drawable).createdFromResId)
        assertFalse(game.showTargetNext)
        idle(3000)
        assertEquals(R.drawable.ic_1, shadowOf(target.drawable).createdFromResId)
        assertTrue(game.showTargetNext)
    }

    @Test
    fun losingTheLastLifeShowsTheResults() {
        val game = game()
        game.score = 4200
        game.lives = 1
        tap(game, cards(game, false).first())
        assertTrue(shown() is RessFragment)
        assertTrue(listOf(R.id.tVi1, R.id.tVi2, R.id.tVi3, R.id.tVi4).any { text(it).endsWith("You 4200") })
    }

    @Test
    fun resultsRankTheScoreBestFirst() {
        fun rows(score: Int): List<String> {
            NavHostFragment.findNavController(shown()).navigate(R.id.ressFragment, Bundle().apply { putInt("K", score) })
            idle(0)
            return listOf(R.id.tVi1, R.id.tVi2, R.id.tVi3, R.id.textView6, R.id.tVi4).map(::text)
        }
        fun number(row: String) = row.substringAfterLast(' ').toInt()

        val top = rows(20000)
        assertEquals("1. You 20000", top[0])
        assertTrue(number(top[1]) > number(top[2]))
        assertEquals(listOf("", ""), top.subList(3, 5))

        val second = rows(9500)
        assertEquals("2. You 9500", second[1])
        assertTrue(number(second[0]) > 9500 && 9500 > number(second[2]))

        val last = rows(100)
        assertTrue(number(last[0]) > number(last[1]) && number(last[1]) > number(last[2]))
        assertEquals(". . .", last[3])
        assertTrue(last[4].matches(Regex("\\d+\\. You 100")))
    }

    @Test
    fun resultsButtonStartsANewGame() {
        val old = game()
        old.score = 300
        NavHostFragment.findNavController(old).navigate(R.id.ressFragment, Bundle().apply { putInt("K", 300) })
        idle(0)
        activity.requireViewById<TextView>(R.id.button).performClick()
        idle(0)
        assertNotSame(old, game())
        assertEquals("Score: 0", text(R.id.score))
        assertEquals("Lives: 3", text(R.id.lives))
        assertFalse(game().gameElements.any { it.open })
    }
}
