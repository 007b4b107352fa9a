package unnamed;

/**
 * 数据通道入站处理器
 */
public interface InboundHandler extends ChannelHandler2 {
}
