package com.gartalix.luckyworld.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cards.CardFlipStart
import cards.CardReset
import cards.CardReveal
import cards.GameElement
import com.gartalix.luckyworld.R
import java.util.Random

/**
 * Nine face-down cards and a target card that is shown briefly: each card with the target's face
 * is worth 100, any other costs a life.
 */
class GameFragment : Fragment() {

    companion object {
        private const val CARD_COUNT = 9
    }

    @JvmField
    val cardViews = arrayListOf<ImageView>()
    @JvmField
    val gameElements = arrayListOf<GameElement>()
    @JvmField
    val cardImages = intArrayOf(R.drawable.ic_2, R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6)
    @JvmField
    var targetImage = 0
    @JvmField
    var showTargetNext = true
    @JvmField
    var score = 0
    @JvmField
    var hits = 0
    @JvmField
    var lives = 3

    private val rand = Random()
    private lateinit var targetView: ImageView
    private lateinit var scoreText: TextView
    private lateinit var livesText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        targetView = view.requireViewById(R.id.target)
        scoreText = view.requireViewById(R.id.score)
        livesText = view.requireViewById(R.id.lives)
        val grid = view.requireViewById<GridLayout>(R.id.cards)
        val size = (80 * resources.displayMetrics.density).toInt()
        repeat(CARD_COUNT) {
            val card = ImageView(requireContext())
            grid.addView(card, GridLayout.LayoutParams().apply { width = size; height = size; setMargins(8, 8, 8, 8) })
            cardViews.add(card)
            gameElements.add(GameElement())
        }
        updateStats()
        deal()
    }

    @SuppressLint("SetTextI18n")
    fun updateStats() {
        scoreText.text = "Score: $score"
        livesText.text = "Lives: $lives"
    }

    /**
     * Every card not yet open makes a short move back into place; then a new round is dealt.
     */
    fun onAllTargetsFound() {
        gameElements.forEachIndexed { index, element ->
            cardViews[index].setOnClickListener(null)
            if (!element.open) {
                cardViews[index].animate().translationY(-24f).rotation(15f).setDuration(300L)
                    .withEndAction(CardReset(this, index)).start()
            }
        }
        targetView.postDelayed({ if (view != null) deal() }, 600L)
    }

    /**
     * Deals a new round with at least one card of the target's face, and shows the target.
     */
    private fun deal() {
        hits = 0
        val target = rand.nextInt(cardImages.size)
        targetImage = cardImages[target]
        val faces = IntArray(CARD_COUNT) { rand.nextInt(cardImages.size) }
        faces[rand.nextInt(CARD_COUNT)] = target
        cardViews.forEachIndexed { index, card ->
            card.setImageResource(R.drawable.ic_1)
            gameElements[index].image = cardImages[faces[index]]
            gameElements[index].open = false
            card.setOnClickListener {
                // a card being revealed or open takes no further tap
                card.setOnClickListener(null)
                CardReveal(this, index, faces[index]).run()
            }
        }
        // a flip left from the last round stops, so the new one starts from the target's face
        targetView.animate().cancel()
        showTargetNext = true
        CardFlipStart(this, targetView).run()
    }
}
