package app.search.compose;

import barometer.BarometerFallbackBlock;

/**
 * Replays SearchFieldContent; this call takes no defaults word.
 */
public final class SearchFieldContentLambda implements Pb.e_2 {
    public final String text;
    public final int index;
    public final Pb.a_2 onClick;
    public final v0.q_2 modifier;
    public final LevelNotification level;
    public final int changedBits;

    public SearchFieldContentLambda(String text, int index, Pb.a_2 onClick, v0.q_2 modifier, LevelNotification level, int changedBits) {
        this.text = text;
        this.index = index;
        this.onClick = onClick;
        this.modifier = modifier;
        this.level = level;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j0.o_2 composer = (j0.o_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into changedBits; the int argument of invoke is unused.
        BarometerFallbackBlock.SearchFieldContent(this.text, this.index, this.onClick, this.modifier, this.level, composer, j0.b_2.E(this.changedBits | 1));
        return Bb.D_2.a;
    }
}
