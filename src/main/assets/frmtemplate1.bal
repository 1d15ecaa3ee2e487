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
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "imgu",
   "type": "ImageView",
   "event": "imgu",
   "left": 219,
   "top": 8,
   "width": 41,
   "height": 44,
   "image": "user2.jpg"
  },
  {
   "name": "imgle",
   "type": "ImageView",
   "event": "",
   "left": 5,
   "top": 8,
   "width": 22,
   "height": 24,
   "image": "lb.png"
  },
  {
   "name": "lblname",
   "type": "Label",
   "event": "",
   "left": 117,
   "top": 8,
   "width": 98,
   "height": 24,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lblcoinu",
   "type": "Label",
   "event": "",
   "left": 150,
   "top": 34,
   "width": 65,
   "height": 20,
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lblspeedu",
   "type": "Label",
   "event": "",
   "left": 79,
   "top": 34,
   "width": 65,
   "height": 20,
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": 17
  },
  {
   "name": "lblrotbeu",
   "type": "Label",
   "event": "",
   "left": 28,
   "top": 10,
   "width": 47,
   "height": 20,
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": 17
  }
 ]
}
