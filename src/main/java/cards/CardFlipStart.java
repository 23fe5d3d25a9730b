package cards;

import android.widget.ImageView;

import com.gartalix.luckyworld.R;
import com.gartalix.luckyworld.game.GameFragment;

/**
 * Conforme {@link GameFragment#showTargetNext}, altera a imagem do card para a imagem
 * alvo ({@link GameFragment#targetImage}) colocando a flag em {@code false}, ou para
 * ic_3 colocando a flag em {@code true}. Gira o card em 300 ms e ao término
 * executa {@link CardFlipDelay}.
 */
public final class CardFlipStart implements Runnable {

    /** Fragmento do jogo */
    public final GameFragment fragment;

    /** Imagem do card animado */
    public final ImageView imageView;

    @Override
    public final void run() {
        // The flag toggles on each call, so successive runs alternate between the target image and
        // ic_3.
        if (fragment.showTargetNext) {
            imageView.setImageResource(fragment.targetImage);
            fragment.showTargetNext = false;
        } else {
            imageView.setImageResource(R.drawable.ic_3);
            fragment.showTargetNext = true;
        }
        // Starting at -90° shows the card edge-on, so the image swap above is hidden until it
        // turns to 0° over 300 ms.
        imageView.setRotationY(-90.0f);
        // This begins a chain: CardFlipDelay, then CardFlipSwap, CardFlipFinish and
        // FragmentNullCheck.
        imageView.animate().withLayer().rotationY(0.0f).setDuration(300L).withEndAction(new CardFlipDelay(imageView, this.fragment)).start();
    }

    /**
     * Criar uma instância de CardFlipStart.
     *
     * @param fragment  referência do fragmento do jogo.
     * @param imageView imagem do card animado.
     */
    public CardFlipStart(GameFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }
}
