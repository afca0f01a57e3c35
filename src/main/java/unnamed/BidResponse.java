/*
 * Holds a bid response read by fastjson: each JSONField name maps a JSON key onto a field, and
 * seat bids nest lists of bids that carry a price plus loss and notice URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    //通信令牌
    @JSONField(name = "token")
    public String token;

    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            /**
             * Price is kept as a String, so callers must parse it themselves before comparing or
             * summing.
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "lurl")
            public String lossUrl;

            @JSONField(name = "nurl")
            public String noticeUrl;
        }
    }
}
