package unnamed;

public interface Keys {

    String primaryKey = com.obraren.game.commongamenew.StringDecoder.decode("");
    String secondaryKey = com.obraren.game.commongamenew.StringDecoder.decode("");

    interface ExtraKeys {

        String extraKey = com.obraren.game.commongamenew.StringDecoder.decode("");
    }

    interface MainKeys {

        String key01 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key02 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key03 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key04 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key05 = com.obraren.game.commongamenew.StringDecoder.decode("");

        String key06 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key07 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key08 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key09 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key10 = com.obraren.game.commongamenew.StringDecoder.decode("");

        String key11 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key12 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key13 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key14 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key15 = com.obraren.game.commongamenew.StringDecoder.decode("");

        String key16 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key17 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key18 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key19 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key20 = com.obraren.game.commongamenew.StringDecoder.decode("");

        String key21 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key22 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key23 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key24 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key25 = com.obraren.game.commongamenew.StringDecoder.decode("");

        String key26 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key27 = com.obraren.game.commongamenew.StringDecoder.decode("");
        String key28 = com.obraren.game.commongamenew.StringDecoder.decode("");
    }

}
