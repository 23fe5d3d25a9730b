package cards;

import com.gartalix.luckyworld.game.GameFragment;

/**
 * Zera a translação e a rotação do card e marca o elemento como aberto.
 */
public final class CardReset implements Runnable {
    /** Fragmento do jogo */
    public final GameFragment fragment;

    /** Índice do card */
    public final int index;

    @Override
    public final void run() {
        // Translation and rotation are both cleared so the card returns to its layout position
        // upright.
        fragment.cardViews.get(index).setTranslationX(0.0f);
        fragment.cardViews.get(index).setTranslationY(0.0f);
        fragment.cardViews.get(index).setRotation(0.0f);
        // The element is marked open but its image is left as it is, unlike in CardMatchCheck.
        fragment.gameElements.get(index).open = true;
    }

    /**
     * Criar uma instância de CardReset.
     *
     * @param gameFragment referência do fragmento do jogo.
     * @param index        índice do card.
     */
    public CardReset(GameFragment gameFragment, int index) {
        this.fragment = gameFragment;
        this.index = index;
    }
}
