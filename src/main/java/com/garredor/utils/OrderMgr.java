package com.garredor.utils;

import com.garredor.bean.entity.Order;

import java.util.ArrayList;
import java.util.List;

public class OrderMgr {
    private static List<Order> orders;
    public static List<Order> getOrders(int status) {
        List<Order> orderList = new ArrayList<>();
        if(orders != null) {
            for (Order order : orders) {
                if (order.getStatus() == status) {
                    orderList.add(order);
                }
            }
        }
        return orderList;
    }

    public static void setOrders(List<Order> orderList) {
        orders = orderList;
    }

    public static int getOrderCount(){
        if (orders == null){
            return 0;
        } else {
            return orders.size();
        }
    }
    public static void clear(){orders=null;}
}
