package cards;

import android.widget.ImageView;

import com.gartalix.luckyworld.R;
import com.gartalix.luckyworld.game.GameFragment;

 /**
 * Conforme {@link GameFragment#showTargetNext}, altera a imagem do card para a imagem
 * alvo ou para ic_1, invertendo a flag. Gira o card de volta em 300 ms e ao final
 * executa {@link FragmentNullCheck}.
 */
public final class CardFlipFinish implements Runnable {
    /** Fragmento do jogo */
    public final GameFragment fragment;

    /** Imagem do card animado */
    public final ImageView imageView;

    @Override
    public final void run() {
        // The flag was flipped by CardFlipStart, so this branch shows the other face: target image
        // then ic_1, or ic_1 then target.
        if (fragment.showTargetNext) {
            this.imageView.setImageResource(fragment.targetImage);
            fragment.showTargetNext = false;
        } else {
            this.imageView.setImageResource(R.drawable.ic_1);
            fragment.showTargetNext = true;
        }
        // Restarting from -90° completes the flip from the edge-on pose left by CardFlipSwap.
        this.imageView.setRotationY(-90.0f);
        this.imageView.animate().withLayer().rotationY(0.0f).setDuration(300L).withEndAction(new FragmentNullCheck(this.fragment)).start();
    }

    /**
     * Criar uma instância de CardFlipFinish.
     *
     * @param gameFragment fragmento atual.
     * @param imageView    imagem do card animado.
     */
    public CardFlipFinish(GameFragment gameFragment, ImageView imageView) {
        this.fragment = gameFragment;
        this.imageView = imageView;
    }
}
