package com.cyviro.pure2d.game.services.music;

import android.content.Intent;

import com.cyviro.pure2d.game.services.store.billing.ConsumeListener;
import com.cyviro.pure2d.game.services.store.billing.Inventory;
import com.cyviro.pure2d.game.services.store.billing.Purchase;
import com.cyviro.pure2d.game.services.store.billing.PurchaseListener;

import java.util.List;

/**
 * 
 * The application's store slot: in-app purchases, whose results come back through the activity
 * 
 */
public interface MusicPlayer {
    /**
     * @return false when no purchase can be started; otherwise the listener gets the result
     */
    public boolean purchase(String sku, PurchaseListener listener);

    public void consume(Purchase purchase, ConsumeListener listener);

    /**
     * Blocks until the store answers.
     * 
     * @return the details of the given skus the store knows, or null on error
     */
    public Inventory queryInventory(List<String> skus);

    /**
     * @return true when the result belonged to a purchase and was handled
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    public void release();
}
