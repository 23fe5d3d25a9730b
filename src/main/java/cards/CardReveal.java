package cards;

import com.gartalix.luckyworld.game.GameFragment;

/**
 * Revela o card em {@link GameFragment#cardViews}: define a imagem do card,
 * gira a partir de 360° e escala de 0 a 1 em 300 ms.
 * Ao término da animação executa {@link CardMatchCheck}.
 */
public final class CardReveal implements Runnable {
    public final GameFragment fragment;
    public final int index;
    public final int imageIndex;

    @Override
    public final void run() {
        // The card's image is set before the animation so it is already visible while it grows
        // from scale 0 and turns from 360° to 0°.
        fragment.cardViews.get(index).setImageResource(fragment.cardImages[imageIndex]);
        fragment.cardViews.get(index).setRotation(360.0f);
        fragment.cardViews.get(index).setScaleX(0.0f);
        fragment.cardViews.get(index).setScaleY(0.0f);
        // CardMatchCheck runs only after this 300 ms animation ends, so score and lives change
        // once the card is fully shown.
        fragment.cardViews.get(index).animate().withLayer().rotation(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300).withEndAction(new CardMatchCheck(fragment, index, imageIndex)).start();
    }

    public CardReveal(GameFragment gameFragment, int index, int imageIndex) {
        this.fragment = gameFragment;
        this.index = index;
        this.imageIndex = imageIndex;
    }
}
