{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgitem",
   "type": "ImageView",
   "event": "imgitem",
   "left": 0,
   "top": 0,
   "width": 271,
   "height": 60
  },
  {
   "name": "lblnumber",
   "type": "Label",
   "event": "",
   "left": 260,
   "top": 20,
   "width": 11,
   "height": 20,
   "text": "۹۹",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "imgu",
   "type": "ImageView",
   "event": "imgu",
   "left": 224,
   "top": 8,
   "width": 41,
   "height": 44,
   "image": "user2.jpg"
  },
  {
   "name": "imgle",
   "type": "ImageView",
   "event": "",
   "left": 2,
   "top": 6,
   "width": 17,
   "height": 18,
   "image": "lb.png"
  },
  {
   "name": "lblname",
   "type": "Label",
   "event": "",
   "left": 126,
   "top": 17,
   "width": 93,
   "height": 26,
   "textSize": 12,
   "textColor": "#FFFFFFFF",
   "gravity": 21
  },
  {
   "name": "lblsoore",
   "type": "Label",
   "event": "",
   "left": 56,
   "top": 17,
   "width": 65,
   "height": 26,
   "textSize": 10,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "lbltime",
   "type": "Label",
   "event": "",
   "left": 5,
   "top": 21,
   "width": 47,
   "height": 18,
   "text": "۵۹ دقیقه پیش",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "gravity": 53
  }
 ]
}
