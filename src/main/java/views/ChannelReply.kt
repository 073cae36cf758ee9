package views

typealias ChannelReply = channel.ChannelResult
